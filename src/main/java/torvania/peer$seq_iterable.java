package torvania;

import clojure.lang.AFunction;
import clojure.lang.RT;
import clojure.lang.SeqIterator;

/** (seq-iterable aseq): a java.lang.Iterable whose iterators walk the seq of aseq. */
public final class peer$seq_iterable extends AFunction {
    public Object invoke(Object aseq) {
        // Each iterator() call starts at the head of the seq, so the Iterable can be walked more
        // than once.
        return (Iterable<Object>) () -> new SeqIterator(RT.seq(aseq));
    }
}
