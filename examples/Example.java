/*
 * Builds a nested boolean query and prints it before and after the phraser rewriter. It then shows
 * that the field-to-phrase rewriter refuses a phrase criterion with IllegalArgumentException.
 * Finally it fills a similarity query with an in-memory text document and reads every setting back
 * through the SimilarityQuery interface.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import pl.edu.sybeto.yadda.service.search.query.SearchOperator;
import pl.edu.sybeto.yadda.service.search.query.criteria.BooleanCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldPhraseCriterion;
import pl.edu.sybeto.yadda.service.search.util.query.RewriterFactory;
import pl.edu.sybeto.yadda.service.search.util.query.rewrite.FieldToPhraseRewriter;
import pl.edu.sybeto.yadda.service2.similarity.ReadableTextSimilarityDocument;
import pl.edu.sybeto.yadda.service2.similarity.SimilarityQuery;
import pl.edu.sybeto.yadda.service2.similarity.SimilarityQueryImpl;

/**
 * Rewrites a query with the phraser rewriter and builds a similarity query.
 *
 */
public class Example {

    public static void main(String[] args) throws IOException {
        // The true parse flag and the AND parser operator travel with this criterion into the
        // rewritten copies.
        FieldCriterion field = new FieldCriterion("title", "graph theory", true);
        field.setParserOperator(SearchOperator.AND);
        FieldPhraseCriterion exact = new FieldPhraseCriterion("journal", "Nature", false);
        exact.setMatchWholeField(true);
        BooleanCriterion nested = new BooleanCriterion();
        // The OR is set on exact inside nested, and nested itself is joined to the outer query by
        // NOT.
        nested.addCriterion(exact, SearchOperator.OR);
        BooleanCriterion query = new BooleanCriterion();
        query.addCriterion(field, SearchOperator.AND);
        query.addCriterion(new FieldPhraseCriterion("abstract", "deep learning", false), SearchOperator.AND);
        query.addCriterion(nested, SearchOperator.NOT);
        System.out.println("query:     " + query);
        // The outer children keep AND, AND and NOT. The title criterion turns into an OR group of
        // three alternatives: a plain field copy, a phrase and a whole-field phrase.
        System.out.println("rewritten: " + RewriterFactory.phraserRewriter().rewrite(query));

        try {
            // exact is a FieldPhraseCriterion, so this rewriter, which takes only FieldCriterion,
            // throws before returning anything.
            new FieldToPhraseRewriter().rewrite(exact);
        } catch (IllegalArgumentException e) {
            System.out.println("rejected:  " + e.getMessage());
        }

        ReadableTextSimilarityDocument document = new ReadableTextSimilarityDocument();
        // The reader can be consumed only once, by the readLine further down.
        document.setTextReader(new StringReader("Spectral methods for graph partitioning."));
        SimilarityQueryImpl similarity = new SimilarityQueryImpl();
        similarity.setId("similar-1");
        similarity.setDocument(document);
        similarity.setMinimalScore(0.5f);
        similarity.setReturnValues(true);
        similarity.setFilterName("articles");
        // Reading through the interface checks that each setter above is visible through its
        // getter.
        SimilarityQuery read = similarity;
        // The cast is needed because getDocument returns a SimilarityDocument. readLine gives only
        // the first line of the text.
        String text = new BufferedReader(((ReadableTextSimilarityDocument) read.getDocument()).getTextReader()).readLine();
        System.out.println("similarity query: id=" + read.getId() + ", minimalScore=" + read.getMinimalScore()
                + ", returnValues=" + read.isReturnValues() + ", filterName=" + read.getFilterName()
                + ", document text=\"" + text + "\"");
    }
}
