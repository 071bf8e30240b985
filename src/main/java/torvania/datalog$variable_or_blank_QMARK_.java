package torvania;

import clojure.lang.*;

/** (variable-or-blank? x): whether x is a query variable or the blank _. */
public final class datalog$variable_or_blank_QMARK_ extends AFunction {
    public Object invoke(Object x) {
        // Only a symbol named exactly _ is blank; _x is neither a variable nor blank.
        return x instanceof Symbol && (((Symbol) x).getName().startsWith("?") || ((Symbol) x).getName().equals("_"));
    }
}
