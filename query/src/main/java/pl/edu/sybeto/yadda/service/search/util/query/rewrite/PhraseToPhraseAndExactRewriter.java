/*
 * Expands a non-exact phrase into an OR of its copy and its whole-field version. A phrase that
 * already matches the whole field is only copied, so an exact phrase is never duplicated.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.SearchOperator;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldPhraseCriterion;

/**
 * This rewriter is for rewriting a phrase into an alternative of the phrase
 * copy and its exact version. Phrases that are already exact are only
 * copied.
 * 
 */
public class PhraseToPhraseAndExactRewriter implements CriterionRewriter {

    /**
     * Keeps the input's match-whole-field flag.
     */
    private final PhraseToPhraseRewriter phraseToPhrase = new PhraseToPhraseRewriter();

    /**
     * Forces match-whole-field to true.
     */
    private final PhraseToPhraseRewriter phraseToExact = new PhraseToPhraseRewriter(true);

    @Override
    public SearchCriterion rewrite(SearchCriterion inputCriterion) {
        if (inputCriterion instanceof FieldPhraseCriterion) {
            FieldPhraseCriterion input = (FieldPhraseCriterion) inputCriterion;
            // Example: a phrase with the flag false yields OR(phrase flagged false, phrase flagged
            // true), while a phrase with the flag true yields a single copy that is not wrapped in
            // a boolean.
            if (input.isMatchWholeField()) {
                return rewriteExact(input);
            } else {
                return rewritePhrase(input);
            }
        } else {
            throw new IllegalArgumentException("Expected FieldPhraseCriterion but got " + inputCriterion);
        }
    }

    private SearchCriterion rewritePhrase(FieldPhraseCriterion input) {
        // A fresh boolean rewriter is built on each call and reuses the two field rewriters, which
        // hold only final settings. The OR is applied to each child, and the wrapper takes the
        // input's operator.
        ToBooleanRewriter toBoolean = new ToBooleanRewriter(SearchOperator.OR);
        toBoolean.addMapper(phraseToPhrase);
        toBoolean.addMapper(phraseToExact);
        return toBoolean.rewrite(input);
    }

    private SearchCriterion rewriteExact(FieldPhraseCriterion input) {
        return phraseToPhrase.rewrite(input);
    }
}
