/*
 * Holds a set of public String constants, String arrays and NameValuePair entries, each computed
 * once when the class is first initialized by passing a literal through StringDecoder. Every value
 * except tag comes from StringDecoder.encode followed by StringDecoder.decode. All fields are
 * static, so they are read as StringConstants.name with no instance. Values are fixed during class
 * initialization in the order they are written; no initializer refers to another field, so
 * reordering the declarations changes nothing about what each field holds.
 */
package com.zallador.talsec.security;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so the compiler supplies
 * a public no-argument one, though nothing here needs an instance. Because every initializer calls
 * StringDecoder, the first access to any field runs all of those calls together. If any one of
 * them throws, class initialization fails with ExceptionInInitializerError, and every later access
 * to the class gets NoClassDefFoundError instead of a value.
 */
public final class StringConstants {
    /**
     * tag is the only constant whose literal goes straight into StringDecoder.decode without first
     * passing through StringDecoder.encode. Its value is therefore whatever decode returns for the
     * literal exactly as written, while every other field here depends on both calls.
     */
    public static final String tag = StringDecoder.decode(
            ""
    );

    /**
     * Each single-string constant from here on is built as decode(encode(literal)): the literal is
     * encoded first and that result is then decoded. The stored value is what decode yields for
     * encode's output, computed once at class initialization and then shared by every reader.
     */
    public static final String rootPath = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );
    /**
     * filePath uses the same decode(encode(...)) chain as rootPath. The two are independent
     * constants, and neither is derived from the other.
     */
    public static final String filePath = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );
    /**
     * fileName, like every constant here, is a String and so immutable. Class initialization in
     * Java completes before any thread can read a static field, so sharing this one instance
     * across threads needs no locking.
     */
    public static final String fileName = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );
    /**
     * extension is a separate constant from fileName. Nothing in this class joins the two, so any
     * combined value has to be built by the code that reads them.
     */
    public static final String extension = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );

    /**
     * prefixText and suffixText follow the same decode(encode(...)) pattern. Any change to
     * StringDecoder's encode or decode changes all of these values at once, because every one of
     * them is produced through those two calls.
     */
    public static final String prefixText = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );
    /**
     * suffixText is computed independently of prefixText. The blank lines between groups are only
     * layout; initialization follows the textual order of the declarations.
     */
    public static final String suffixText = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );

    /**
     * separatorText, keyword, label and terminator are four more single-value constants. They are
     * initialized in the order written, after suffixText and before the array fields below.
     */
    public static final String separatorText = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );
    public static final String keyword = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );
    public static final String label = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );
    /**
     * terminator is the last single-string constant. Every field that follows is an array, and
     * each array element gets its own decode(encode(...)) call.
     */
    public static final String terminator = StringDecoder.decode(
            StringDecoder.encode(
                    ""
            )
    );

    /**
     * excludedDirs holds ten entries, and the array keeps the order in which they are written.
     * Valid indexes run from 0 to 9, and a loop over the array visits the entries in that order.
     * The array literal creates one array at class initialization, and because the field is final
     * it always refers to that same array.
     */
    public static final String[] excludedDirs = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };

    /**
     * binaryNames has five entries, at indexes 0 to 4, each built by its own decode(encode(...))
     * call. Its length is fixed at five by this initializer, because Java arrays cannot grow.
     */
    public static final String[] binaryNames = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };

    /**
     * suBinaries has eight entries, at indexes 0 to 7. Duplicates are not checked: if two entries
     * decode to the same string, both stay in the array, and a loop over it sees that value twice.
     */
    public static final String[] suBinaries = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };

    /**
     * rootPackages has nine entries, at indexes 0 to 8, each decoded independently. An exception
     * from any one of these calls aborts initialization of the whole class rather than leaving a
     * shorter array behind.
     */
    public static final String[] rootPackages = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };

    /**
     * rootFiles has seven entries, at indexes 0 to 6, built the same way as the arrays above.
     */
    public static final String[] rootFiles = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };

    /**
     * dangerousProps also has seven entries, at indexes 0 to 6. It is the same length as rootFiles
     * but is a separate array, and the two share no elements by reference.
     */
    public static final String[] dangerousProps = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };

    /**
     * testKeys has four entries, at indexes 0 to 3. Only extraPaths, with two, is shorter.
     */
    public static final String[] testKeys = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };

    /**
     * ruleSets holds eighteen NameValuePair objects, each built from a decoded name and either a
     * String array or null. Entries 0 to 5 each get a one-element array. Entries 6 to 12 get
     * arrays of three, two, four, three, one, four and five elements. Entries 13 to 17 are
     * constructed with null in place of an array. Code that reads the second argument back cannot
     * assume an array or a fixed length: index 12 was given five strings, while index 13 was given
     * none.
     */
    public static final NameValuePair[] ruleSets = {
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    new String[]{
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            ),
                            StringDecoder.decode(
                                    StringDecoder.encode(
                                            ""
                                    )
                            )
                    }
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    null
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    null
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    null
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    null
            ),
            new NameValuePair(
                    StringDecoder.decode(
                            StringDecoder.encode(
                                    ""
                            )
                    ),
                    null
            )
    };

    /**
     * extraPaths holds two entries, at indexes 0 and 1, and is the last field initialized. It is
     * assigned only after every earlier constant and array has been built, including all eighteen
     * ruleSets entries.
     */
    public static final String[] extraPaths = {
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            ),
            StringDecoder.decode(
                    StringDecoder.encode(
                            ""
                    )
            )
    };
}
