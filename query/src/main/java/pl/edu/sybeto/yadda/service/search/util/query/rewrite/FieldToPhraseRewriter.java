/*
 * Converts a field criterion into a phrase criterion with the same field, value, parse flag and
 * operator, and fixes its match-whole-field setting to the value chosen at construction.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldPhraseCriterion;

/**
 * This rewriter is for creation of a {@link FieldPhraseCriterion} that is
 * based on given {@link FieldCriterion}.
 *
 */
public class FieldToPhraseRewriter implements CriterionRewriter {

    /**
     * Applied to every result regardless of the input; it is false by default, and true yields the
     * whole-field phrase variant.
     */
    private final boolean resultMatchWholeFieldFlag;

    public FieldToPhraseRewriter() {
        this(false);
    }

    public FieldToPhraseRewriter(boolean matchWholeFieldFlag) {
        this.resultMatchWholeFieldFlag = matchWholeFieldFlag;
    }

    @Override
    public SearchCriterion rewrite(SearchCriterion inputCriterion) {
        // Input that is not a FieldCriterion, including null, fails the instanceof test and raises
        // IllegalArgumentException.
        if (inputCriterion instanceof FieldCriterion) {
            FieldCriterion input = (FieldCriterion) inputCriterion;
            FieldPhraseCriterion result = new FieldPhraseCriterion(input.getField(), input.getValue(), input.isParseFlag());
            result.setOperator(input.getOperator());
            result.setMatchWholeField(resultMatchWholeFieldFlag);
            return result;
        } else {
            throw new IllegalArgumentException("Expected FieldCriterion but got " + inputCriterion);
        }
    }
}
