// Stand-in for the remote-diagnostics handler (com.monitor.cloudmessage.CloudMessageHandler): the
// server that sends diagnostic commands is not here, so no command ever arrives.
package com.monitor.cloudmessage;

public class CloudMessageHandler {
}
