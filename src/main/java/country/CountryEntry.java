package country;

/** One country of the picker's list: its name and its flag drawable. */
public class CountryEntry {
    public String name;
    public int flagRes;
}
