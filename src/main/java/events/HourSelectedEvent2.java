/*
 * Carries one item from the choice dialog: its id, the list it came from, its shown text and its
 * sapValue, all fixed at construction.
 */
package events;

/**
 * Posted when an item is picked in the fast-subscription choice dialog. The selection type tells
 * which list it came from (0 tariff, 1 sub-tariff, 2 time info).
 */
public class HourSelectedEvent2 {
    private final int id;
    private final int selectionType;
    private final String text;
    private final String sapValue;

    public HourSelectedEvent2(int id, int selectionType, String text, String sapValue) {
        this.id = id;
        this.selectionType = selectionType;
        this.text = text;
        this.sapValue = sapValue;
    }

    public int getId() {
        return id;
    }

    public int getSelectionType() {
        return selectionType;
    }

    /**
     * Returns the same selectionType as getSelectionType, so subscribers can use either one.
     */
    public int getType() {
        return selectionType;
    }

    public String getText() {
        return text;
    }

    public String getSapValue() {
        return sapValue;
    }
}
