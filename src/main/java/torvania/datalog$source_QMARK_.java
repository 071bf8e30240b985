package torvania;

import clojure.lang.*;

/** (source? x): whether x names a source, a symbol named $ or $name. */
public final class datalog$source_QMARK_ extends AFunction {
    public Object invoke(Object x) {
        // Matches $ alone and any $name, e.g. $db or $2.
        return x instanceof Symbol && ((Symbol) x).getName().startsWith("$");
    }
}
