package de.selvivo.android.utils.tracking;

import java.util.Objects;

/**
 * Names one timed span for the app-speed tracking: category, variable and label. Two Speeds with
 * the same names are the same span, so a span started with one object can be stopped with another.
 */
public class Speed {

    private final String category;
    private final String variable;
    private final String label;

    public Speed(String category, String variable, String label) {
        this.category = category;
        this.variable = variable;
        this.label = label;
    }

    public String getCategory() {
        return category;
    }

    public String getVariable() {
        return variable;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Speed)) {
            return false;
        }
        Speed speed = (Speed) o;
        return Objects.equals(category, speed.category) && Objects.equals(variable, speed.variable)
                && Objects.equals(label, speed.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category, variable, label);
    }
}
