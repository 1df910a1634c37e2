/*
 * Holds a fixed catalog of image entries, built once when the class is initialized, along with the
 * small value type used for each entry. Each entry keeps a name, a base address and a relative
 * file path. Its URL getters join the base and the path by plain string concatenation, and its id
 * adds the hash codes of the name and the file path. The catalog is an array of arrays in which
 * the outer index picks a group, and every entry in a group shares one of three base constants.
 * Entries have only final fields and no setters, so the public table reference and the contents of
 * its row arrays are the only things that can change after loading.
 */
package metro.basecontrol;

/**
 * Each instance holds three final references and exposes only getters, so an entry placed in the
 * table keeps the values it was built with. The class does not override equals or hashCode, so two
 * entries with identical fields are still different objects under equals, and hash-based
 * collections treat them as distinct keys.
 */
public class Item {
    /**
     * Every entry in the table is given the same literal here, so within the table the name never
     * tells entries apart, and getId differs between entries only through the file path.
     */
    private final String mName;
    /**
     * The base address. The getters append the file path to it with no separator, so a base that
     * did not end in a slash would run straight into the first character of the path.
     */
    private final String mUri;
    /**
     * A path relative to the base rather than a bare name. Entries in the third group contain
     * several slash-separated directory segments before the final file name, and concatenation
     * keeps those segments intact.
     */
    private final String mFileName;

    /**
     * These base constants are compile-time constant strings. The ITEMS initializer can therefore
     * use them directly, and their values are fixed before any entry is built. This one is used
     * only by the entries of the first row of ITEMS.
     */
    private static final String FIRST_URI = "http://i.imgur.com/";
    /**
     * Used only by the entries of the second row of ITEMS. Its file paths there are single file
     * names with no directory part.
     */
    private static final String SECOND_URI = "http://gratisography.com/pictures/";
    /**
     * Used only by the entries of the third row of ITEMS. The paths paired with it carry nested
     * directories, so the full address is this base followed by several more path segments.
     */
    private static final String THIRD_URI = "https://pixabay.com/static/uploads/photo/";

    /**
     * The table is indexed as ITEMS[group][position]; groups 0, 1 and 2 pair with the first,
     * second and third base constants in that order. Java arrays of arrays are jagged, so a caller
     * must bound position by ITEMS[group].length and not by the length of another row. File names
     * repeat many times within each row, so any lookup keyed by getId or by URL finds many entries
     * with the same key. The field is public, static and not final: any code can replace the whole
     * table or overwrite a slot, and every reader shares the same arrays. The comma after the last
     * entry of the second row is legal in an array initializer and adds no element.
     */
    public static Item[][] ITEMS = {
            {
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg"),
                    new Item("", FIRST_URI, "CqmBjo5.jpg"),
                    new Item("", FIRST_URI, "zkaAooq.jpg"),
                    new Item("", FIRST_URI, "0gqnEaY.jpg")
            },
            {
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "250_1.jpg"),
                    new Item("", SECOND_URI, "251_1.jpg"),
                    new Item("", SECOND_URI, "252_1.jpg"),
                    new Item("", SECOND_URI, "253_1.jpg"),
                    new Item("", SECOND_URI, "254_1.jpg"),
                    new Item("", SECOND_URI, "255_1.jpg"),
                    new Item("", SECOND_URI, "256_1.jpg"),
                    new Item("", SECOND_URI, "257_1.jpg"),
                    new Item("", SECOND_URI, "258_1.jpg"),
                    new Item("", SECOND_URI, "259_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
                    new Item("", SECOND_URI, "260_1.jpg"),
            },
            {
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071355__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/13/01/58/cat-1041324__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/12/06/37/beautiful-1039725__340.jpg"),
                    new Item("", THIRD_URI,"2015/10/30/20/13/sunrise-1014712__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/16/15/57/fire-1045906__340.jpg"),
                    new Item("", THIRD_URI,"2015/12/09/13/14/moto-1084694__340.jpg"),
                    new Item("", THIRD_URI,"2015/11/30/23/32/eve-1071356__340.jpg"),
            }
    };

    /**
     * The constructor has package-private access, so only classes in this package can create
     * entries. No argument is checked. A null name or file path is stored as given and only fails
     * later, in getId. A null base or path passed to the URL getters instead shows up as the text
     * null inside the joined string, because Java string concatenation converts null references
     * that way.
     */
    Item(String name, String uri, String fileName) {
        // Assignment order among these three fields does not matter: each is final, written
        // exactly once here, and read only by the getters.
        mName = name;
        mUri = uri;
        mFileName = fileName;
    }

    /**
     * The id is the int sum of the two String hash codes. Overflow wraps silently, so the result
     * can be negative. The base address plays no part, so two entries with the same name and path
     * under different bases get the same id. Because addition is commutative, swapping name and
     * path also collides: an entry named a with path b and one named b with path a both give 97 +
     * 98 = 195. Duplicate entries in the table likewise share ids, so the value cannot serve as a
     * unique key for the catalog.
     */
    public int getId() {
        // Throws NullPointerException if either the name or the file path is null. It is
        // recomputed on each call, though String caches its own hash after the first computation,
        // so repeated calls stay cheap.
        return mName.hashCode()+mFileName.hashCode();
    }

    /**
     * Returns the stored reference itself. Strings are immutable, so callers cannot change the
     * entry through it.
     */
    public String getName() {
        return mName;
    }

    /**
     * Builds a new String on every call by appending the file path to the base. For example, a
     * second-group entry with path 250_1.jpg yields the second base constant followed directly by
     * 250_1.jpg. Callers that compare URLs must use equals, because two calls return distinct
     * String objects.
     */
    public String getPhotoUrl() {
            // The result depends only on the two stored fields, so it is the same for every call
            // on one entry and for any two entries built from the same base and path, such as the
            // repeated entries within a row.
            return mUri + mFileName;
    }

    /**
     * Builds its result with exactly the same concatenation as getPhotoUrl. For any entry the two
     * methods return equal strings, and a caller gets the same address from either one.
     */
    public String getThumbnailUrl() {
        // Like getPhotoUrl, this reads only the base and the path and ignores the name. Entries
        // that differ only by name would therefore yield equal thumbnail strings even though their
        // ids differ.
        return mUri  + mFileName;
    }
}
