package unnamed;

/**
 * Observes a lifecycle owner. f is its creation; a to e are the later events.
 */
public interface ff {
    void a(lt owner);

    void b(lt owner);

    void c(lt owner);

    void d(lt owner);

    void e(lt owner);

    void f(lt owner);
}
