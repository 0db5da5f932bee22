/*
 * Looks up display texts in the prop.data resource bundle, loaded once when the class is
 * initialised.
 */
package prop;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the texts of data.properties.
 */
public class DataProp
{
    private static final String BUNDLE_NAME = "prop.data";

    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private DataProp()
    {
    }

    public static String getString(String key)
    {
        try
        {
            return RESOURCE_BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            // A missing key yields the key between exclamation marks, for example "!Foo.1!",
            // instead of throwing. The absent text then shows up visibly in the display.
            return '!' + key + '!';
        }
    }
}
