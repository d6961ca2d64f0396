/*
 * Tests reading a project from the line-based class format, then applying EncapsulateField to a
 * field of the bundled grocery project. Blocks run from StartClass to EndClass. Class, SuperClass,
 * SubClass, Field and Method lines add to the current class. Field and Method lines give
 * visibility, type and name, and a method line then lists its parameter types. The checks cover
 * names, generic types, visibility and the getter and setter added by the refactoring.
 */
package edu.norlera.refactorings.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.norlera.refactorings.TestProjects;
import edu.norlera.refactorings.model.ClassModel;
import edu.norlera.refactorings.model.MethodModel;
import edu.norlera.refactorings.model.ProjectModel;
import edu.norlera.refactorings.type.organizing.EncapsulateField;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class FileReaderUtilsTest {

    @Test
    void readsEachBlockWithAClassLine() {
        // The text after $ in a class name is dropped, so shop.Cart$1 becomes shop.Cart. Repeated
        // SuperClass lines collect in order. The second block has no Class line and is expected
        // not to produce a class, leaving 1.
        ProjectModel project = TestProjects.read(
                "StartClass",
                "Class shop.Cart$1",
                "SuperClass shop.Base",
                "SuperClass shop.Root",
                "SubClass shop.BigCart",
                "Field protected java.util.List<shop.Item> items",
                "Method private boolean matches java.lang.String java.util.Map<java.lang.String,shop.Item>",
                "EndClass",
                "StartClass",
                "Field public int orphan",
                "EndClass");

        assertEquals(1, project.getClasses().size());
        ClassModel cart = project.getClasses().get(0);
        assertEquals("shop.Cart", cart.getName());
        assertEquals(Arrays.asList("shop.Base", "shop.Root"), cart.getSuperClasses());
        assertEquals(List.of("shop.BigCart"), cart.getSubClasses());
        assertTrue(cart.getFieldByName("items").isProtected());
        assertEquals("java.util.List<shop.Item>", cart.getFieldByName("items").getType());

        MethodModel matches = cart.getMethodByName("matches");
        assertTrue(matches.isPrivate());
        assertEquals("boolean", matches.getType());
        // A generic parameter is split into its raw type and its list of template types, so
        // Map<String,Item> gives java.util.Map and two templates.
        assertEquals("java.util.Map", matches.getParameters().get(1).getType());
        assertEquals(Arrays.asList("java.lang.String", "shop.Item"), matches.getParameters().get(1).getTemplates());
    }

    @Test
    void encapsulatesTheInputFieldOfTheGroceryProject() {
        ProjectModel project = TestProjects.grocery();
        ClassModel systemUtils = project.getClasses().get(0);
        // The field starts out public.
        assertTrue(systemUtils.getFieldByName("input").isPublic());

        EncapsulateField refactoring = new EncapsulateField("org.norlera.grocery.util.SystemUtils", "input");
        assertTrue(refactoring.isValid(project));
        // After apply the field is private, with a getter that returns java.util.Scanner and a
        // void setter that takes a java.util.Scanner parameter.
        refactoring.apply(project);

        assertTrue(systemUtils.getFieldByName("input").isPrivate());
        assertEquals("java.util.Scanner", systemUtils.getMethodByName("getInput").getType());
        MethodModel setter = systemUtils.getMethodByName("setInput");
        assertEquals("void", setter.getType());
        assertEquals("java.util.Scanner", setter.getParameters().get(0).getType());
        assertTrue(refactoring.getPostConditions().stream().allMatch(rule -> rule.isValid(project)));
        // The class text is expected to show the generated getter as a public method with no
        // parameters.
        assertTrue(systemUtils.toString().contains("public java.util.Scanner getInput()"));
    }
}
