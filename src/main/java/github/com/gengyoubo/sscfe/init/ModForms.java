/*
 * Wraps one registrar for the "sscfe" namespace: register hands a form factory to it and returns
 * the registry object, and init runs CatgirlForm.init and then initializes the registrar.
 */
package github.com.gengyoubo.sscfe.init;

import github.com.gengyoubo.sscfe.form.CatgirlForm;

import java.util.function.Supplier;

import net.onixary.shapeShifterCurseForge.api.registry.SscForm;
import net.onixary.shapeShifterCurseForge.api.registry.SscJavaRegistries;
import net.onixary.shapeShifterCurseForge.api.registry.SscRegistrar;
import net.onixary.shapeShifterCurseForge.api.registry.SscRegistryObject;

/**
 * Registers SSCFE form content.
 */
public final class ModForms {
    private static final SscRegistrar REGISTRAR = SscJavaRegistries.registrar("sscfe");

    private ModForms() {
    }

    /**
     * Registers a form with the SSCFE registrar.
     */
    public static <T extends SscForm> SscRegistryObject<T> register(Supplier<T> factory) {
        return REGISTRAR.form(factory);
    }

    public static void init() {
        // Runs first, so any form CatgirlForm.init registers through register reaches the
        // registrar before REGISTRAR.init is called.
        CatgirlForm.init();
        REGISTRAR.init();
    }
}
