/*
 * Copies a phrase criterion's field, value, parse flag and operator into a new instance, and
 * either keeps its match-whole-field flag or overrides it with a fixed one.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldPhraseCriterion;

/**
 * This rewriter is for creation of a copy of {@link FieldPhraseCriterion}.
 * 
 */
public class PhraseToPhraseRewriter implements CriterionRewriter {

    /**
     * Null means the copy keeps the input's flag; true or false replaces the flag on every copy.
     */
    private final Boolean forcedMatchWholeFieldFlag;

    public PhraseToPhraseRewriter() {
        this(null);
    }

    public PhraseToPhraseRewriter(Boolean forcedMatchWholeFieldFlag) {
        this.forcedMatchWholeFieldFlag = forcedMatchWholeFieldFlag;
    }

    @Override
    public SearchCriterion rewrite(SearchCriterion inputCriterion) {
        if (inputCriterion instanceof FieldPhraseCriterion) {
            FieldPhraseCriterion input = (FieldPhraseCriterion) inputCriterion;
            FieldPhraseCriterion result = new FieldPhraseCriterion(input.getField(), input.getValue(), input.isParseFlag());
            result.setOperator(input.getOperator());
            // Example: with the override null, an input flagged true yields a copy flagged true;
            // with the override false, the same input yields a copy flagged false.
            if(forcedMatchWholeFieldFlag != null) {
                result.setMatchWholeField(forcedMatchWholeFieldFlag);
            }else {
                result.setMatchWholeField(input.isMatchWholeField());
            }
            return result;
        } else {
            throw new IllegalArgumentException("Expected FieldPhraseCriterion but got " + inputCriterion);
        }
    }
}
