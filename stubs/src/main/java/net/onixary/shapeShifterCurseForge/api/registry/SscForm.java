// Stand-in for the base mod (shape-shifter-curse).
package net.onixary.shapeShifterCurseForge.api.registry;

import net.onixary.shapeShifterCurseForge.form.FormDefinition;

public class SscForm {
	final FormDefinition definition;
	protected SscForm(FormDefinition definition) { this.definition = definition; }
	public FormDefinition definition() { return definition; }
}
