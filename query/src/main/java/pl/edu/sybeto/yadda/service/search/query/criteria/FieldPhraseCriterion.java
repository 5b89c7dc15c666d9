/*
 * Holds one phrase search: the field, the value and the parse flag are fixed at construction. The
 * whole-field flag can be changed later. The operator that joins it to its siblings comes from
 * SearchCriterion.
 */
package pl.edu.sybeto.yadda.service.search.query.criteria;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;

/**
 * Criterion that searches a field for a phrase, or for the phrase as the
 * whole field when the whole-field flag is set.
 *
 */
public class FieldPhraseCriterion extends SearchCriterion {

    private final String field;
    private final String value;
    private final boolean parseFlag;
    /**
     * Defaults to false. The phraser rewriter emits both a false and a true variant for a field or
     * phrase that does not already have it set.
     */
    private boolean matchWholeField;

    public FieldPhraseCriterion(String field, String value, boolean parseFlag) {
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

    public boolean isMatchWholeField() {
        return matchWholeField;
    }

    public void setMatchWholeField(boolean matchWholeField) {
        this.matchWholeField = matchWholeField;
    }

    @Override
    public String toString() {
        // Unlike FieldCriterion, the value is printed in double quotes.
        return "FieldPhraseCriterion{operator=" + getOperator() + ", " + field + "=\"" + value
                + "\", parseFlag=" + parseFlag + ", matchWholeField=" + matchWholeField + "}";
    }
}
