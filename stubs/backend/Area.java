/*
 * Part of the backend stand-in (see Backend.java): one API area of the company's backend. Each
 * stubs/backend/<Area>Api.java implements it; Backend.start() registers every one it finds.
 */
package backend;

public interface Area {
    void register(Backend backend);
}
