/*
 * Returns every tag type whose name, or that name passed through the category formatter, equals
 * the search text ignoring case. Keys are parsed with Integer.valueOf, and no match gives an empty
 * list.
 */
package shared.core.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.lang.strings.Formatters;
import core.common.text.strings.TagTypeStrings;

/**
 * The tag types that a search text names: by a tag's name, or by its category chip's text.
 */
public class TagTypeMapper {
    public Collection<Integer> getTagTypes(String text) {
        List<Integer> types = new ArrayList<>();
        for (String key : TagTypeStrings.names.keys()) {
            String name = TagTypeStrings.names.textFor(key);
            if (text.equalsIgnoreCase(name) || text.equalsIgnoreCase(Formatters.CATEGORY_NAME.format(name))) {
                types.add(Integer.valueOf(key));
            }
        }
        return types;
    }
}
