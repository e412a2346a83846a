package app.module.data.policy;

/**
 * What ModuleBase.defaultPolicy returns.
 */
public class DefaultPolicy {
}
