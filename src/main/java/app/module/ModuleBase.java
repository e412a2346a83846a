/*
 * Abstract component whose subclasses must report a non-null set of classes they support, with an
 * optional default policy.
 */
package app.module;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.module.base.BaseComponent;
import app.module.data.policy.DefaultPolicy;

import java.util.Set;

public abstract class ModuleBase extends BaseComponent {
    @NonNull
    public abstract Set<Class<?>> supportedClasses();

    @Nullable
    public DefaultPolicy defaultPolicy() {
        // Subclasses that have no default policy can keep this null result without overriding it.
        return null;
    }
}
