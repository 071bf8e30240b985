package torvania;

import clojure.lang.*;

/** (variable? x): whether x is a query variable, a symbol named ?name. */
public final class datalog$variable_QMARK_ extends AFunction {
    public Object invoke(Object x) {
        // Any symbol starting with ? matches, bare ? included; only the name is checked, not the
        // namespace.
        return x instanceof Symbol && ((Symbol) x).getName().startsWith("?");
    }
}
