package app.module.base;

/**
 * Base type of ModuleBase.
 */
public abstract class BaseComponent {
}
