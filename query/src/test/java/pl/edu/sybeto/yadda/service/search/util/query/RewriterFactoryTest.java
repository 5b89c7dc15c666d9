/*
 * Builds a three-level query and checks the phraser rewriter's output down to every leaf. The
 * outer boolean keeps one child per input child, with each input operator kept on the replacement.
 * A FieldCriterion becomes an OR group of three, and a phrase becomes an OR group of two. A
 * whole-field phrase becomes a single new phrase. An instance of an anonymous FieldCriterion
 * subclass comes back as the very same object.
 */
package pl.edu.sybeto.yadda.service.search.util.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import pl.edu.sybeto.yadda.service.search.query.SearchCriterion;
import pl.edu.sybeto.yadda.service.search.query.SearchOperator;
import pl.edu.sybeto.yadda.service.search.query.criteria.BooleanCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldCriterion;
import pl.edu.sybeto.yadda.service.search.query.criteria.FieldPhraseCriterion;

/**
 * Rewrites a whole query with the phraser rewriter.
 *
 */
public class RewriterFactoryTest {

    @Test
    public void phraserRewriterExpandsFieldsAndPhrasesAtAnyDepth() {
        FieldCriterion field = new FieldCriterion("title", "graph theory", true);
        field.setParserOperator(SearchOperator.AND);
        FieldPhraseCriterion exact = new FieldPhraseCriterion("journal", "Nature", false);
        exact.setMatchWholeField(true);
        // The empty anonymous body gives this instance a runtime class other than FieldCriterion.
        // The test expects such a criterion to pass through untouched.
        FieldCriterion unregistered = new FieldCriterion("year", "2001", false) {
        };
        BooleanCriterion nested = new BooleanCriterion();
        nested.addCriterion(exact, SearchOperator.OR);
        // Added without an operator, so its operator stays null.
        nested.addCriterion(unregistered);
        BooleanCriterion query = new BooleanCriterion();
        query.addCriterion(field, SearchOperator.AND);
        query.addCriterion(new FieldPhraseCriterion("abstract", "deep learning", true), SearchOperator.OR);
        query.addCriterion(nested, SearchOperator.NOT);

        // The helper asserts that the top-level result is a boolean with three children.
        List<SearchCriterion> result = criteria(RewriterFactory.phraserRewriter().rewrite(query), 3);

        // The wrapping group takes the input's AND, while its alternatives below are each set to
        // OR.
        assertEquals(SearchOperator.AND, result.get(0).getOperator());
        assertEquals(SearchOperator.OR, result.get(1).getOperator());
        List<SearchCriterion> fieldAlternatives = criteria(result.get(0), 3);
        FieldCriterion fieldCopy = (FieldCriterion) fieldAlternatives.get(0);
        // Checks the exact class, so a subclass or a phrase here would fail.
        assertEquals(FieldCriterion.class, fieldCopy.getClass());
        assertEquals("title", fieldCopy.getField());
        assertEquals("graph theory", fieldCopy.getValue());
        assertTrue(fieldCopy.isParseFlag());
        assertEquals(SearchOperator.AND, fieldCopy.getParserOperator());
        assertEquals(SearchOperator.OR, fieldCopy.getOperator());
        assertPhrase(fieldAlternatives.get(1), "title", "graph theory", true, false, SearchOperator.OR);
        // The third alternative differs from the second only in having the whole-field flag set.
        assertPhrase(fieldAlternatives.get(2), "title", "graph theory", true, true, SearchOperator.OR);

        List<SearchCriterion> phraseAlternatives = criteria(result.get(1), 2);
        assertPhrase(phraseAlternatives.get(0), "abstract", "deep learning", true, false, SearchOperator.OR);
        assertPhrase(phraseAlternatives.get(1), "abstract", "deep learning", true, true, SearchOperator.OR);

        assertEquals(SearchOperator.NOT, result.get(2).getOperator());
        List<SearchCriterion> nestedResult = criteria(result.get(2), 2);
        // Since exact already matches the whole field, it yields one phrase rather than a group,
        // and it keeps its OR.
        assertPhrase(nestedResult.get(0), "journal", "Nature", false, true, SearchOperator.OR);
        // The result is an equal copy, not the input object itself.
        assertTrue(nestedResult.get(0) != exact);
        // This passes through as the same instance, not as a copy.
        assertSame(unregistered, nestedResult.get(1));
    }

    /**
     * The cast throws ClassCastException, failing the test, if the criterion is not a boolean.
     */
    private static List<SearchCriterion> criteria(SearchCriterion criterion, int size) {
        List<SearchCriterion> result = ((BooleanCriterion) criterion).getCriteria();
        assertEquals(size, result.size());
        return result;
    }

    /**
     * Checks every phrase property and the joining operator in a single call.
     */
    private static void assertPhrase(SearchCriterion criterion, String field, String value, boolean parseFlag,
            boolean matchWholeField, SearchOperator operator) {
        FieldPhraseCriterion phrase = (FieldPhraseCriterion) criterion;
        assertEquals(field, phrase.getField());
        assertEquals(value, phrase.getValue());
        assertEquals(parseFlag, phrase.isParseFlag());
        assertEquals(matchWholeField, phrase.isMatchWholeField());
        assertEquals(operator, phrase.getOperator());
    }
}
