/*
 * Applies real refactorings to a two-class Order/Address project and checks the resulting model.
 * Each test builds a fresh project, because apply changes the model in place. assertApplied
 * requires the preconditions before apply and every postcondition after it. The tests then check
 * which classes, fields and methods remain, move or appear.
 */
package edu.norlera.refactorings.type;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.norlera.refactorings.TestProjects;
import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.util.ConverterUtils;

import org.junit.jupiter.api.Test;

class RefactoringApplyTest {

    private static ProjectModel project() {
        return TestProjects.read(
                "StartClass",
                "Class Order",
                "Field private Address address",
                "Method public void ship Address",
                "EndClass",
                "StartClass",
                "Class Address",
                "Field private java.lang.String street",
                "Field private java.lang.String city",
                "Method public java.lang.String format",
                "Method public void print",
                "EndClass");
    }

    /**
     * Passing rule.toString() as the failure message names the postcondition that failed.
     */
    private static void assertApplied(Refactoring refactoring, ProjectModel projectModel) {
        assertTrue(refactoring.isValid(projectModel));
        refactoring.apply(projectModel);
        for (var rule : refactoring.getPostConditions()) {
            assertTrue(rule.isValid(projectModel), rule.toString());
        }
    }

    @Test
    void inlineClassMovesTheListedElementsAndRemovesTheSource() {
        ProjectModel projectModel = project();
        // Order keeps address and gains street and city, which makes 3 fields. It gets format but
        // not print, because print is not listed. Address is removed, leaving 1 class.
        assertApplied(ConverterUtils.toRefactoring("InlineClass(Address;Order;[street|city];[format];[])"), projectModel);

        assertEquals(1, projectModel.getClasses().size());
        ClassModel order = projectModel.findClassByName("Order");
        assertEquals(3, order.getFields().size());
        assertEquals("java.lang.String", order.getMethodByName("format").getType());
        assertNull(order.getMethodByName("print"));
    }

    @Test
    void moveMethodLeavesTheSourceClass() {
        ProjectModel projectModel = project();
        assertApplied(ConverterUtils.toRefactoring("MoveMethod(Address;Order;[];[format];[])"), projectModel);

        ClassModel address = projectModel.findClassByName("Address");
        assertNull(address.getMethodByName("format"));
        // The moved method takes a parameter of the source type, and the source class gains a
        // field named order that points back to Order.
        assertEquals("Address", projectModel.findClassByName("Order").getMethodByName("format").getParameters().get(0).getType());
        assertEquals("Order", address.getFieldByName("order").getType());
    }

    @Test
    void extractClassMovesFieldsAndMethodsThroughMoveFieldAndMoveMethod() {
        ProjectModel projectModel = project();
        assertApplied(ConverterUtils.toRefactoring("ExtractClass(Address;Town;[city];[print];[])"), projectModel);

        ClassModel town = projectModel.findClassByName("Town");
        // The listed field moves with its getter and setter, and the source class gains a field
        // named town of the new class's type.
        assertTrue(town.getMethodByName("getCity") != null && town.getMethodByName("setCity") != null);
        assertEquals("Town", projectModel.findClassByName("Address").getFieldByName("town").getType());
    }
}
