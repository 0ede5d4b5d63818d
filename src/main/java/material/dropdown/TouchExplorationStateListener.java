package material.dropdown;

/** A holder of a dropdown field whose end icon follows the touch-exploration state. */
public interface TouchExplorationStateListener {
}
