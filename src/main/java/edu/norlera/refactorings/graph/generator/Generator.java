/*
 * Base for graph generators: a subclass names itself and builds a Graph from refactorings, and
 * getKey turns that name into a key via ConverterUtils.
 */
package edu.norlera.refactorings.graph.generator;

import edu.norlera.refactorings.graph.Graph;
import edu.norlera.refactorings.type.Refactoring;
import edu.norlera.refactorings.util.ConverterUtils;

import java.util.List;

public abstract class Generator {

	public String getKey() {
		return ConverterUtils.toKey(getName());
	}

	public abstract String getName();

	public abstract Graph generate(List<Refactoring> refactorings);

}
