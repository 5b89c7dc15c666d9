package pl.edu.sybeto.yadda.service.search.query;

/**
 * Base of every search query criterion. It holds the operator that joins
 * the criterion to the others; null until set.
 *
 */
public abstract class SearchCriterion {

    private SearchOperator operator;

    public SearchOperator getOperator() {
        return operator;
    }

    public void setOperator(SearchOperator operator) {
        this.operator = operator;
    }
}
