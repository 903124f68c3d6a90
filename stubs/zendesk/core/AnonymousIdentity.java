// Stand-in for Zendesk SDK's zendesk.core.AnonymousIdentity: tickets sent without a name or e-mail.
package zendesk.core;

public class AnonymousIdentity implements Identity {
}
