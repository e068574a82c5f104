/*
 * Defines the catgirl form with an id in the sscfe namespace, a normal body and 1.0 for both size
 * values. init hands a constructor reference to ModForms.register, and because the constructor is
 * private that is the only way instances get made.
 */
package github.com.gengyoubo.sscfe.form;

import github.com.gengyoubo.sscfe.init.ModForms;

import net.minecraft.resources.ResourceLocation;
import net.onixary.shapeShifterCurseForge.api.registry.SscForm;
import net.onixary.shapeShifterCurseForge.form.FormBodyType;
import net.onixary.shapeShifterCurseForge.form.FormDefinition;

/** 猫娘形态：人形身体，按原尺寸渲染。 */
public final class CatgirlForm extends SscForm {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("sscfe", "catgirl");

    private CatgirlForm() {
        super(new FormDefinition(ID, FormBodyType.NORMAL, 1.0F, 1.0F));
    }

    public static void init() {
        ModForms.register(CatgirlForm::new);
    }
}
