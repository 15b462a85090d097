/*
 * Builds a card-session record that starts with an empty path array and the default analytics
 * event; updating its status applies the status and then finishes the request, and instances
 * compare equal unless a subclass's canEqual refuses.
 */
package app.payment;

import com.cysafen.cbp.generic.common.model.ApiPaths;
import com.cysafen.cbp.wallet.common.model.MpaStatus;

public class StatusRecord extends BaseCardSession
{
    @Override
    public boolean equals( Object o )
    {
        if ( o == this )
        {
            return true;
        }
        if ( !( o instanceof StatusRecord ) )
        {
            return false;
        }
        // Lets a subclass that overrides canEqual refuse equality with a plain StatusRecord.
        if ( !( (StatusRecord) o ).canEqual( this ) )
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // A constant hash stays consistent with equals, which treats these instances as equal.
        return 1;
    }

    protected boolean canEqual( Object o )
    {
        return o instanceof StatusRecord;
    }

    public StatusRecord()
    {
        setRecords( new ApiPaths[0] );

        setEvent( AnalyticsEvent.DEFAULT_EVENT );
    }

    public void updateStatus( MpaStatus status )
    {
        applyStatus( status );

        // Runs after applyStatus, so the request is finished with the new status already applied.
        finishRequest();

    }
}
