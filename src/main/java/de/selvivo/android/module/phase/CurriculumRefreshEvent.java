package de.selvivo.android.module.phase;

/**
 * The curriculum of the scope was changed; its pages reload.
 */
public class CurriculumRefreshEvent {

    private final String scope;
    private final long scopeId;

    public CurriculumRefreshEvent(String scope, long scopeId) {
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }
}
