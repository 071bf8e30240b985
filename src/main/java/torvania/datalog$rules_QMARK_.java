package torvania;

import clojure.lang.*;

/** (rules? x): whether x is the rules input symbol %. */
public final class datalog$rules_QMARK_ extends AFunction {
    public Object invoke(Object x) {
        // Any symbol starting with % matches, so %rules is accepted as well as %.
        return x instanceof Symbol && ((Symbol) x).getName().startsWith("%");
    }
}
