package pl.edu.sybeto.yadda.service.search.query;

/**
 * Operator that joins a criterion to the others of its boolean criterion.
 *
 */
public enum SearchOperator {
    AND, OR, NOT
}
