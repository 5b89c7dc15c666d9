/*
 * Checks the rules of the parts that make up the phraser rewriter. Each typed rewriter throws
 * IllegalArgumentException for a criterion of another type. ToBooleanRewriter rejects null input,
 * skips null mappers and null mapper results, and sets the input's operator on each alternative.
 * BooleanToBooleanRewriter drops any child that its leaf rewriter turns into null.
 */
package pl.edu.sybeto.yadda.service.search.util.query.rewrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.SearchOperator;
import pl.edu.sybeto.yadda.service.search.query.criteria.BooleanCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldPhraseCriterion;

/**
 * The rules of the rewriters that the phraser rewriter is built from.
 *
 */
public class RewritersTest {

    /**
     * A rewriter that maps every input to null. It is used to show that null results are skipped.
     */
    private static final CriterionRewriter TO_NULL = new CriterionRewriter() {
        @Override
        public SearchCriterion rewrite(SearchCriterion inputCriterion) {
            return null;
        }
    };

    @Test
    public void typedRewritersRejectCriteriaOfAnotherType() {
        FieldCriterion field = new FieldCriterion("title", "x", false);
        FieldPhraseCriterion phrase = new FieldPhraseCriterion("title", "x", false);
        assertRejects(new FieldToFieldRewriter(), phrase);
        assertRejects(new FieldToPhraseRewriter(), phrase);
        assertRejects(new PhraseToPhraseRewriter(), field);
        assertRejects(new PhraseToPhraseAndExactRewriter(), field);
        // A field criterion is not a boolean, so this rewriter throws even though its leaf
        // rewriter has no conditions.
        assertRejects(new BooleanToBooleanRewriter(new ConditionalRewriter()), field);
    }

    @Test
    public void toBooleanRewriterRejectsNullAndSkipsNullMappersAndResults() {
        ToBooleanRewriter rewriter = new ToBooleanRewriter();
        // The null input is rejected even before any mapper is added.
        assertRejects(rewriter, null);
        rewriter.addMapper(null);
        // Neither the null mapper nor TO_NULL may add an entry or throw.
        rewriter.addMapper(TO_NULL);
        rewriter.addMapper(new FieldToFieldRewriter());
        rewriter.addMapper(new FieldToPhraseRewriter());
        FieldCriterion field = new FieldCriterion("title", "x", false);
        // NOT is set on the input so the test can check that it is copied to each alternative.
        field.setOperator(SearchOperator.NOT);

        List<SearchCriterion> result = ((BooleanCriterion) rewriter.rewrite(field)).getCriteria();

        // Four mappers give two results: the null mapper and TO_NULL contribute nothing, leaving
        // one field and one phrase.
        assertEquals(2, result.size());
        assertEquals(FieldCriterion.class, result.get(0).getClass());
        assertEquals(SearchOperator.NOT, result.get(0).getOperator());
        assertEquals(FieldPhraseCriterion.class, result.get(1).getClass());
        assertEquals(SearchOperator.NOT, result.get(1).getOperator());
    }

    @Test
    public void booleanToBooleanRewriterDropsChildrenRewrittenToNull() {
        ConditionalRewriter leafRewriter = new ConditionalRewriter();
        // Only FieldCriterion has a condition. The phrase has none, so the test expects it to come
        // back as the same object.
        leafRewriter.addCondition(FieldCriterion.class, TO_NULL);
        FieldPhraseCriterion phrase = new FieldPhraseCriterion("title", "x", false);
        BooleanCriterion input = new BooleanCriterion();
        input.addCriterion(new FieldCriterion("title", "x", false));
        input.addCriterion(phrase);

        BooleanCriterion result = (BooleanCriterion) new BooleanToBooleanRewriter(leafRewriter).rewrite(input);

        // The field child is mapped to null and dropped, so one child remains.
        assertEquals(1, result.getCriteria().size());
        assertSame(phrase, result.getCriteria().get(0));
    }

    /**
     * The AssertionError from fail is not an IllegalArgumentException, so it escapes this catch
     * and fails the test.
     */
    private static void assertRejects(CriterionRewriter rewriter, SearchCriterion input) {
        try {
            rewriter.rewrite(input);
            fail("accepted " + input);
        } catch (IllegalArgumentException expected) {
            // the rewriter refuses the criterion
        }
    }
}
