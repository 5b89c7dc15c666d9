package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;

/**
 * This interface is for rewriting of one {@link SearchCriterion} into
 * another. Rewriters are able to convert criterion into others with
 * different type.
 *
 */
public interface CriterionRewriter {

    /**
     * Converts given criterion
     *
     * @param inputCriterion Input criterion.
     * @return Rewritten criterion.
     */
    public SearchCriterion rewrite(SearchCriterion inputCriterion);
}
