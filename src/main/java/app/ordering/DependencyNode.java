/*
 * Represents a solver variable that tracks the equation rows depending on it, in a growable array
 * whose first dependentCount slots are live. Rows are added without duplicates and removed with
 * their order kept. resolve fixes the value and pushes it into every dependent row, and update
 * forwards a changed row to them; both then forget all dependents. Nodes sort by priority, and
 * reset returns a node to a reusable state.
 */
package app.ordering;

import java.util.Arrays;

public final class DependencyNode implements Comparable {
    public boolean resolved;
    public int mark;
    public boolean resolving;
    public int index = -1;
    public float value;
    public int priority = -1;
    public final float[] startMatrix = new float[9];
    public final float[] matrix = new float[9];
    public EquationRow[] dependents = new EquationRow[16];
    public int dependentCount = 0;
    public int kind;
    public int generation = 0;

    public DependencyNode(int type) {
        this.kind = type;
    }

    /**
     * Duplicates are found by identity scan and ignored. A full array doubles, so 16 slots become
     * 32 when the 17th row arrives.
     */
    public final void addDependent(EquationRow row) {
        for (int i = 0; i < dependentCount; i++) {
            if (dependents[i] == row) {
                return; // already present
            }
        }
        if (dependentCount >= dependents.length) {
            dependents = Arrays.copyOf(dependents, dependents.length * 2);
        }
        dependents[dependentCount++] = row;
    }

    /**
     * Later entries shift down one slot so order is kept; a row that is not present leaves
     * everything unchanged.
     */
    public final void removeDependent(EquationRow row) {
        for (int i = 0; i < dependentCount; i++) {
            if (dependents[i] == row) {
                for (int j = i; j < dependentCount - 1; j++) {
                    dependents[j] = dependents[j + 1];
                }
                dependentCount--;
                return;
            }
        }
    }

    @Override
    public final int compareTo(Object o) {
        // Lower priority sorts first; a node whose priority was never set has -1.
        return priority - ((DependencyNode) o).priority;
    }

    /**
     * kind becomes 5 and matrix is zeroed; startMatrix keeps its values.
     */
    public final void reset() {
        this.kind = 5;
        this.priority = -1;
        this.mark = 0;
        this.index = -1;
        this.value = 0;
        this.resolving = false;
        for (int i = 0; i < dependentCount; i++) {
            dependents[i] = null;
        }
        dependentCount = 0;
        this.generation = 0;
        this.resolved = false;
        Arrays.fill(matrix, 0);
    }

    /**
     * index is cleared before rows are notified. n is read first, so rows added during
     * notification are never visited, and they are dropped when dependentCount is zeroed at the
     * end.
     */
    public final void resolve(LinearSolver lp, float value) {
        this.value = value;
        this.resolving = true;
        int n = dependentCount;
        this.index = -1;
        for (int i = 0; i < n; i++) {
            EquationRow row = dependents[i];
            row.updateFromVariable(lp, this, false);
        }
        dependentCount = 0;
    }

    /**
     * Each dependent is told about the exclude row, and then the whole dependent list is
     * forgotten, as in resolve.
     */
    public final void update(LinearSolver lp, EquationRow exclude) {
        int n = dependentCount;
        for (int i = 0; i < n; i++) {
            EquationRow row = dependents[i];
            row.updateFromRow(lp, exclude, false);
        }
        dependentCount = 0;
    }

    @Override
    public final String toString() {
        return "" + priority;
    }
}
