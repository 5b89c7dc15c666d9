/*
 * Wraps the outputs of a list of rewriters, each applied to the same input, into one new boolean
 * criterion. Mappers run in the order they were added and null results are skipped. Each child is
 * added with the operator fixed at construction or, when none was fixed, by the plain addCriterion
 * call. Mappers must be added before rewrite is called, and with none the result has no children.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import java.util.ArrayList;
import java.util.List;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.SearchOperator;
import pl.edu.sybeto.yadda.service.search.query.criteria.BooleanCriterion;

/**
 * This class is for rewriting into {@link BooleanCriterion} containing
 * sub-criterions that are provided by the rewriters added with
 * {@link #addMapper(CriterionRewriter)}.
 *
 */
public final class ToBooleanRewriter implements CriterionRewriter {

    /**
     * Null, as set by the no-argument constructor, means children are added without an explicit
     * operator.
     */
    private final SearchOperator forcedOperator;
    private final List<CriterionRewriter> mappers;

    public ToBooleanRewriter() {
        this.forcedOperator = null;
        mappers = new ArrayList<CriterionRewriter>();
    }

    public ToBooleanRewriter(SearchOperator forcedOperator) {
        this.forcedOperator = forcedOperator;
        mappers = new ArrayList<CriterionRewriter>();
    }

    @Override
    public SearchCriterion rewrite(SearchCriterion input) {
        if (input != null) {
            BooleanCriterion result = new BooleanCriterion();
            // The result takes the input's operator, so it joins the query as the input did.
            result.setOperator(input.getOperator());
            for (CriterionRewriter mapper : mappers) {
                // Every mapper receives the original input, not the previous mapper's output, so
                // the mappers do not chain.
                SearchCriterion rewrittenCriterion = mapper.rewrite(input);
                if (rewrittenCriterion != null) {
                    if (forcedOperator == null) {
                        result.addCriterion(rewrittenCriterion);
                    } else {
                        result.addCriterion(rewrittenCriterion, forcedOperator);
                    }
                }
            }
            return result;
        } else {
            throw new IllegalArgumentException("Expected SearchCriterion but got " + input);
        }
    }

    /**
     * Null mappers are ignored rather than stored, so rewrite never calls a null mapper.
     */
    public void addMapper(CriterionRewriter mapper) {
        if (mapper != null) {
            mappers.add(mapper);
        }
    }
}
