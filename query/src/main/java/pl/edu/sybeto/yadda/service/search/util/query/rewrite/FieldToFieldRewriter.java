/*
 * Copies a field criterion into a new instance carrying the field, value, parse flag, parser
 * operator and operator, and rejects any other criterion type with IllegalArgumentException.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldCriterion;

/**
 * This class is the basic implementation of the
 * {@link CriterionRewriter}. It only creates copy of given
 * {@link FieldCriterion}.
 *
 */
public class FieldToFieldRewriter implements CriterionRewriter {

    @Override
    public SearchCriterion rewrite(SearchCriterion inputCriterion) {
        if (inputCriterion instanceof FieldCriterion) {
            FieldCriterion input = (FieldCriterion) inputCriterion;
            FieldCriterion result = new FieldCriterion(input.getField(), input.getValue(), input.isParseFlag());
            // The parser operator and operator are set after construction because the constructor
            // takes only field, value and parse flag.
            result.setParserOperator(input.getParserOperator());
            result.setOperator(input.getOperator());
            return result;
        } else {
            throw new IllegalArgumentException("Expected FieldCriterion but got " + inputCriterion);
        }
    }
}
