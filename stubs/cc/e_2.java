// Stand-in for In-App Messaging's message display (FirebaseInAppMessagingDisplay).
package cc;

public interface e_2 {
}
