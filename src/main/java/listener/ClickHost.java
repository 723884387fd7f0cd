package listener;

/**
 * The host of a {@link free.flag_selection.Country_Flag_Picker}, handed to it through its Builder.
 * The app only uses the picker's country list to find flags, so the host has nothing to answer.
 */
public interface ClickHost {
}
