/*
 * The two display forms kept in QuestionRenderer's state, which starts as CLOSED.
 */
package renderer;

/**
 * Whether a question group's title shows its closed form (tap to fill in the survey) or its open
 * form (answers shown, with an edit button).
 */
public enum RenderState {
    OPEN,
    CLOSED
}
