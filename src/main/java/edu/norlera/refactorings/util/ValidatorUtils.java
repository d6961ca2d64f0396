package edu.norlera.refactorings.util;

import com.google.common.base.Preconditions;

import edu.norlera.refactorings.constant.NodeConstants;
import edu.norlera.refactorings.constant.Type;
import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.graph.Node;
import edu.norlera.refactorings.graph.generator.ByPreAndPostConditionsGenerator;
import edu.norlera.refactorings.rule.Rule;
import edu.norlera.refactorings.type.Refactoring;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValidatorUtils {

    private static final Logger log = LoggerFactory.getLogger(ValidatorUtils.class);

    private ValidatorUtils() {/* private */} // we prevent instances of this kind of class

    /**
     * Returns all nodes (containing refactorings) if their execution results in invalid sequence of refactorings.
     *
     * @param refactorings A list of refactorings
     * @return A list of refactorings nodes that are in a relation of post- and pre-conditions of another refactoring
     */
    public static List<Node> getInvalidNodes(List<Refactoring> refactorings) {
        Preconditions.checkNotNull(refactorings, "The list of refactoring should be null");

        Graph graph = new ByPreAndPostConditionsGenerator().generate(refactorings);

        List<Node> invalidRefactorings = new ArrayList<>();
        for (Node node : graph.nodes()) {
            Type status = (Type) node.getProperty(NodeConstants.STATUS, Type.VALID);

            if (status == Type.INVALID) {
                invalidRefactorings.add(node);
            }
        }

        return invalidRefactorings;
    }

    /**
     * Returns all refactorings noted as invalid if their execution is a sequence of refactorings.
     *
     * @param refactorings A list of refactorings
     * @return A list of refactorings that are in a relation of post- and pre-conditions of another refactoring
     */
    public static List<Refactoring> getInvalidRefactorings(List<Refactoring> refactorings) {
        List<Node> invalidRefactorings = getInvalidNodes(refactorings);

        return invalidRefactorings.stream().map(el -> el.getRefactoring()).collect(Collectors.toList());
    }

    /**
     * Returns true if no refactoring of the provided list is marked as invalid, otherwise false.
     *
     * @param refactorings List of refactorings to be validated
     * @return true if the set of refactorings is valid, otherwise false
     */
    public static boolean isValid(List<Refactoring> refactorings) {
        return getInvalidRefactorings(refactorings).isEmpty();
    }

    /**
     * Returns true if a may be executed before b (e.g. a and b are a valid sequence of refactorings).
     *
     * @param a one of the execution refactorings.
     * @param b other execution refactoring.
     * @return true if a can come before b in a sequence of refactorings, otherwise false.
     */
    public static boolean canComeBefore(Refactoring a, Refactoring b) {
        return getInvalidRules(a, b).isEmpty();
    }

    /**
     * Returns the invalid rules of a given pair of refactorings, checking the post-conditions of a
     * against the pre-conditions of b.
     *
     * @param a a refactoring to be evaluated.
     * @param b a refactoring to be evaluated.
     * @return the invalid pairs of (post-condition, pre-condition)
     */
    public static List<Pair<Rule, Rule>> getInvalidRules(Refactoring a, Refactoring b) {
        return getInvalidRules(a.getPostConditions(), b.getPreConditions());
    }

    /**
     * Returns every pair of post-condition and pre-condition for which the pre-condition
     * is the negation of the post-condition.
     *
     * @param postConditions post-conditions of the earlier refactoring
     * @param preConditions pre-conditions of the later refactoring
     * @return the invalid pairs of (post-condition, pre-condition)
     */
    public static List<Pair<Rule, Rule>> getInvalidRules(List<Rule> postConditions, List<Rule> preConditions) {
        Preconditions.checkNotNull(postConditions, "The post-conditions set should be null");
        Preconditions.checkNotNull(preConditions, "The pre-conditions set should be null");

        List<Pair<Rule, Rule>> invalidRules = new ArrayList<>();
        for (Rule preCondition : preConditions) {
            for (Rule postCondition : postConditions) {
                boolean isValid = !preCondition.isNegation(postCondition);

                log.debug("Evaluating {} and {}. Result is {}", postCondition, preCondition, isValid);

                if (!isValid) {
                    invalidRules.add(new MutablePair<>(postCondition, preCondition));
                }
            }
        }

        return invalidRules;
    }
}
