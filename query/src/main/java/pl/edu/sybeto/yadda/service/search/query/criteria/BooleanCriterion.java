package pl.edu.sybeto.yadda.service.search.query.criteria;

import java.util.ArrayList;
import java.util.List;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.SearchOperator;

/**
 * Criterion that combines its sub-criteria, kept in the order they are
 * added.
 *
 */
public class BooleanCriterion extends SearchCriterion {

    private final List<SearchCriterion> criteria = new ArrayList<SearchCriterion>();

    public List<SearchCriterion> getCriteria() {
        return criteria;
    }

    public void addCriterion(SearchCriterion criterion) {
        criteria.add(criterion);
    }

    /**
     * Sets the given operator on the criterion, then adds it.
     */
    public void addCriterion(SearchCriterion criterion, SearchOperator operator) {
        criterion.setOperator(operator);
        addCriterion(criterion);
    }

    @Override
    public String toString() {
        return "BooleanCriterion{operator=" + getOperator() + ", criteria=" + criteria + "}";
    }
}
