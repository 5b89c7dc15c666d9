/*
 * Chooses a rewriter by the input's exact runtime class and returns the input itself when no
 * rewriter is registered for that class.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import java.util.HashMap;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;

/**
 * This class is responsible for delegation of conversion of criterion to
 * {@link CriterionRewriter} that maps given criterion subtype.
 *
 */
public final class ConditionalRewriter implements CriterionRewriter {

    private final HashMap<Class<? extends SearchCriterion>, CriterionRewriter> rewriters;

    public ConditionalRewriter() {
        rewriters = new HashMap<Class<? extends SearchCriterion>, CriterionRewriter>();
    }

    @Override
    public SearchCriterion rewrite(SearchCriterion input) {
        // Lookup uses getClass, so a subclass of a registered type is not matched and passes
        // through unchanged; a null input fails here with NullPointerException.
        CriterionRewriter rewriter = rewriters.get(input.getClass());
        if (rewriter == null) {
            return input;
        } else {
            return rewriter.rewrite(input);
        }
    }

    public <T extends SearchCriterion> void addCondition(Class<T> clazz, CriterionRewriter rewriter) {
        // Registering the same class again replaces the earlier rewriter.
        rewriters.put(clazz, rewriter);
    }
}
