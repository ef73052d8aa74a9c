/*
 * Holds a mutable list of names in its public field.
 */
package device.ids;

import java.util.ArrayList;

public class NameList {

    public final ArrayList<String> names = new ArrayList<>();
}
