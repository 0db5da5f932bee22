/*
 * Looks up user-interface texts by key in the prop.main resource bundle through one static method.
 */
package prop;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Gives the texts of main.properties.
 */
public class MainProp
{
    private static final String BUNDLE_NAME = "prop.main";

    /**
     * Loaded once for the default locale, when the class is first used.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private MainProp()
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
            // A missing key gives the key between '!' signs, such as "!X.1!", instead of an
            // exception.
            return '!' + key + '!';
        }
    }
}
