/*
 * Holds one search on a field: the field name, the value and the parse flag, all fixed at
 * construction. It also holds a parser operator that can be changed later. The operator that joins
 * it to its siblings comes from SearchCriterion, and toString prints all of these.
 */
package pl.edu.sybeto.yadda.service.search.query.criteria;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.SearchOperator;

/**
 * Criterion that searches a field for a value, with the operator that
 * joins the terms parsed from the value.
 *
 */
public class FieldCriterion extends SearchCriterion {

    private final String field;
    private final String value;
    private final boolean parseFlag;
    /**
     * Stays null until setParserOperator is called. The phraser rewriter carries it unchanged into
     * its plain field copy.
     */
    private SearchOperator parserOperator;

    public FieldCriterion(String field, String value, boolean parseFlag) {
        this.field = field;
        this.value = value;
        this.parseFlag = parseFlag;
    }

    public String getField() {
        return field;
    }

    public String getValue() {
        return value;
    }

    public boolean isParseFlag() {
        return parseFlag;
    }

    public SearchOperator getParserOperator() {
        return parserOperator;
    }

    public void setParserOperator(SearchOperator parserOperator) {
        this.parserOperator = parserOperator;
    }

    @Override
    public String toString() {
        // The output prints the field and value joined by '=' with no quotes, for example
        // title=graph theory.
        return "FieldCriterion{operator=" + getOperator() + ", " + field + "=" + value
                + ", parseFlag=" + parseFlag + ", parserOperator=" + parserOperator + "}";
    }
}
