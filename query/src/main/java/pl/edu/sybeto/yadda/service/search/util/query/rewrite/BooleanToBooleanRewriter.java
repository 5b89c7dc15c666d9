/*
 * Rebuilds a boolean criterion with the same operator and passes each child through the dispatcher
 * it was given, so children at any depth follow that dispatcher's rules.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.BooleanCriterion;

/**
 * This class is for rewriting boolean criterion recursively. Sub-criterions
 * rewritten to null are removed.
 *
 */
public final class BooleanToBooleanRewriter implements CriterionRewriter {

    /**
     * Shared with the dispatcher that owns this rewriter, which forms the recursion cycle;
     * children whose class the dispatcher does not map come back unchanged.
     */
    private final ConditionalRewriter leafRewriter;

    public BooleanToBooleanRewriter(ConditionalRewriter leafRewriter) {
        this.leafRewriter = leafRewriter;
    }

    @Override
    public SearchCriterion rewrite(SearchCriterion inputCriterion) {
        if (inputCriterion instanceof BooleanCriterion) {
            BooleanCriterion input = (BooleanCriterion) inputCriterion;
            BooleanCriterion result = new BooleanCriterion();
            result.setOperator(input.getOperator());
            for (SearchCriterion criterion : input.getCriteria()) {
                SearchCriterion rewrittenCriterion = leafRewriter.rewrite(criterion);
                // A null from the dispatcher drops the child, so the result may have fewer
                // children than the input, or none.
                if (rewrittenCriterion != null) {
                    result.addCriterion(rewrittenCriterion);
                }
            }
            return result;
        } else {
            throw new IllegalArgumentException("Expected BooleanCriterion but got " + inputCriterion);
        }
    }
}
