/*
 * Builds the rewriter that widens each field criterion and each non-exact phrase criterion into an
 * OR of its alternatives, descending through boolean criteria. phraserRewriter dispatches on the
 * criterion's exact class. Boolean criteria are rebuilt child by child through that same
 * dispatcher, field criteria go through fieldToFieldPhraseExact, and phrase criteria go to the
 * phrase-and-exact rewriter.
 */
package pl.edu.sybeto.yadda.service.search.util.query;

import pl.edu.sybeto.yadda.service.search.query.SearchOperator;
import pl.edu.sybeto.yadda.service.search.query.criteria.BooleanCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldPhraseCriterion;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.BooleanToBooleanRewriter;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.ConditionalRewriter;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.CriterionRewriter;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.FieldToFieldRewriter;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.FieldToPhraseRewriter;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.PhraseToPhraseAndExactRewriter;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.ToBooleanRewriter;

/**
 * This class creates rewriters that extend field and phrase criteria with
 * their phrase and exact phrase alternatives.
 *
 */
public final class RewriterFactory {

    /**
     * Turns one field criterion into an OR of three children in this order: the field copy, a
     * phrase with match-whole-field false, and a phrase with it true.
     */
    private static CriterionRewriter fieldToFieldPhraseExact() {
        ToBooleanRewriter result = new ToBooleanRewriter(SearchOperator.OR);
        result.addMapper(new FieldToFieldRewriter());
        result.addMapper(new FieldToPhraseRewriter());
        result.addMapper(new FieldToPhraseRewriter(true));
        return result;
    }

    public static CriterionRewriter phraserRewriter() {
        ConditionalRewriter result = new ConditionalRewriter();
        // The boolean rewriter gets this same dispatcher, which makes nesting recursive.
        // Registering it before the other conditions is harmless because lookup happens only at
        // rewrite time.
        result.addCondition(BooleanCriterion.class, new BooleanToBooleanRewriter(result));
        result.addCondition(FieldCriterion.class, fieldToFieldPhraseExact());
        result.addCondition(FieldPhraseCriterion.class, new PhraseToPhraseAndExactRewriter());
        return result;
    }
}
