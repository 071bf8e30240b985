package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.SeqIterator;

/** (seq-iterator aseq): a java.util.Iterator over the seq of aseq. */
public final class peer$seq_iterator extends AFunction {
    public Object invoke(Object aseq) {
        // RT.seq runs first, so any seqable is accepted; nil or empty yields no elements.
        return new SeqIterator(RT.seq(aseq));
    }
}
