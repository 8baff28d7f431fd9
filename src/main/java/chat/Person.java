package chat;

public final class Person {

    public long personId;
    public String name;

    @Override
    public final String toString() {
        return "person {" + this.name + ", " + this.personId + "}";
    }
}
